package com.soltario.webkit.extensions
