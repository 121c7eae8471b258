/*
 * Declares a class with no properties or methods, so instances carry only their type.
 */
package com.meldelia.model

class ClickToReviewSiteResponse
