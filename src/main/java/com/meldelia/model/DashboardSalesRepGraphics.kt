package com.meldelia.model

class DashboardSalesRepGraphics
