/*
 * Estimates a log's size as the UTF-8 byte lengths of its description and category plus a fixed
 * 200 bytes for metadata.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.RemoteLog

internal fun RemoteLog.estimatedSizeInBytes(): Int {
  val actualDescriptionSize = description.toByteArray().size
  val actualCategorySize = category.toByteArray().size

  return actualDescriptionSize + actualCategorySize + 200
}

internal fun RemoteLog.overheadSizeInBytes(): Int {
  return category.toByteArray().size + 200
}
