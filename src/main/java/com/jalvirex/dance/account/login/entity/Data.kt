package com.jalvirex.dance.account.login.entity

// Empty payload carried by SmsCodeResponse
class Data
