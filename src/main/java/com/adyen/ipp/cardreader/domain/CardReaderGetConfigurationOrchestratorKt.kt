package com.adyen.ipp.cardreader.domain
