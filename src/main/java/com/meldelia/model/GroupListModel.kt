package com.meldelia.model

class GroupListModel
