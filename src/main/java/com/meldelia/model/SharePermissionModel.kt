package com.meldelia.model

class SharePermissionModel
