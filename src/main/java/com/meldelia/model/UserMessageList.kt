package com.meldelia.model

class UserMessageList
