package com.meldelia.ui.changepassword

import androidx.appcompat.app.AppCompatActivity

class ChangePasswordActivity : AppCompatActivity()
