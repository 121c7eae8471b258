package com.meldelia.model

class LanguageModel
