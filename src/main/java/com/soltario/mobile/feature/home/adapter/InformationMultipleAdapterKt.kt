package com.soltario.mobile.feature.home.adapter
