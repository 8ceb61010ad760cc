package com.soltario.webkit.ui.extension
