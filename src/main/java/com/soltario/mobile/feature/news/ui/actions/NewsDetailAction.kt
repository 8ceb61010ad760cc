package com.soltario.mobile.feature.news.ui.actions
