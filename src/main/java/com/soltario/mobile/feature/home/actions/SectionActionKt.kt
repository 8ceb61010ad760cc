package com.soltario.mobile.feature.home.actions
