package com.meldelia.model

class ChatInboxListModel
