package com.adyen.ipp.cardreader.mvi
