package com.adyen.ipp.core.localization.model

/** A string whose text the backend provides (see BackendLocalizedStringKeys). */
interface BackendLocalizedString
