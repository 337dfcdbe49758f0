package com.adyen.ipp.cardreader.device.firmware
