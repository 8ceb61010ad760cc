package com.soltario.mobile.arch.app.extentions
