package com.meldelia.model

class ReferralProductModel
