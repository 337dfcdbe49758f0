package com.adyen.ipp.cardreader.device.mirivo
