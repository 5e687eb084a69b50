package com.belletra.jsbc.thridparty;

public enum Fee$PaySdkType
{
    NO_PAY, // 免费
    GAME_BASE, // 游戏基地
}
