package com.adyen.ipp.cardreader.device.prepare
