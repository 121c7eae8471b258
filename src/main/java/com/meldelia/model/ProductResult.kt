/*
 * Declares a class with no properties or methods; instances carry only their type.
 */
package com.meldelia.model

class ProductResult
