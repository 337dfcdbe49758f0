/*
 * Supplies a log group id; transformGroup returns the id unchanged unless it is overridden.
 */
package com.adyen.ipp.core.logging.api

interface LogGroupProvider {

    fun obtainGroupId(): String

    fun transformGroup(groupId: String) = groupId
}
