/*
 * Tree node holding a nullable full name and id.
 */
package com.meldelia.model

data class AdvocateTreeNode(val fullName: String?, val id: String?)
