package com.meldelia.model

class DashboardSalesRepResult
