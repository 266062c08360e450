package com.ll.llgame.module.my_game.adapter.holder

import com.game.proto.GameProto2

/** Whether accounts of this game can be put up for exchange (the game has exchange listings). */
fun GameProto2.FuzzyData.canAccountExchange(): Boolean = hasExchangeInfo() && exchangeInfo.count > 0
