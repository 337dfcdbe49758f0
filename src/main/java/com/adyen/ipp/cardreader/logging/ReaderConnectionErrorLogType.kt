package com.adyen.ipp.cardreader.logging
