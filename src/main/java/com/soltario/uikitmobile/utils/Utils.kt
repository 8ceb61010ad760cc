package com.soltario.uikitmobile.utils
