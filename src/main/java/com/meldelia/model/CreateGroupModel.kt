/*
 * Wraps the result of creating a group, whose only content is a c_id.
 */
package com.meldelia.model

data class CreateGroupModel(val result: CreateGroupResult)
