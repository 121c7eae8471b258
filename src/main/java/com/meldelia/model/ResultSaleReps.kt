package com.meldelia.model

data class ResultSaleReps(val user_id: String)
