/*
 * Holds the configuration a game engine shares across spins: max bet, base and free-spin reel
 * strips, symbol types, and one random source. Setup and spin logic are left to subclasses.
 * Setters keep the caller's arrays rather than copies, so later edits to those arrays show
 * through.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Symbols;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Base of a game's math engine. The game server sets its configuration, calls
 * initializeEngine() once, then doSpin() for each spin.
 */
public abstract class SlotEngine
{
    /**
     * A single SecureRandom serves every spin through getRng.
     */
    private final Random rng = new SecureRandom();
    private int maxBet;
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private Symbols symbols;

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public Random getRng()
    {
        return rng;
    }

    public int getNumberOfReels()
    {
        // Throws NullPointerException until setReelStrips has been called.
        return reelStrips.length;
    }

    public int getMaxBet()
    {
        return maxBet;
    }

    public void setMaxBet(int maxBet)
    {
        this.maxBet = maxBet;
    }

    public byte[][] getReelStrips()
    {
        return reelStrips;
    }

    public void setReelStrips(byte[][] reelStrips)
    {
        this.reelStrips = reelStrips;
    }

    public byte[][] getBonusReelStrips()
    {
        return bonusReelStrips;
    }

    public void setBonusReelStrips(byte[][] bonusReelStrips)
    {
        this.bonusReelStrips = bonusReelStrips;
    }

    public Symbols getSymbols()
    {
        return symbols;
    }

    public void setSymbols(Symbols symbols)
    {
        this.symbols = symbols;
    }
}
