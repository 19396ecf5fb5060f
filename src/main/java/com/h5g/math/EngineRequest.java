/*
 * Pairs the bet with an optional gaffe for one doSpin call; GameServer passes a null gaffe when
 * given only a multiplier.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;

public class EngineRequest
{
    private final Bet bet;
    private final Gaffe gaffe;

    public EngineRequest(Bet bet, Gaffe gaffe)
    {
        this.bet = bet;
        this.gaffe = gaffe;
    }

    public Bet getBet()
    {
        return bet;
    }

    public Gaffe getGaffe()
    {
        return gaffe;
    }
}
