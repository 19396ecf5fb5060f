import com.google.gson.Gson;
import com.h5g.math.EngineRequest;
import com.h5g.math.games.russianwolf.RussianWolf;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.Symbols;

import java.util.Arrays;

/**
 * Stand-in for the game server (the host), not part of the engine. It creates and configures
 * RussianWolf, calls initializeEngine() once and doSpin() with a request built from its arguments,
 * and prints the response as JSON:
 * <multiplier> [<stops a,b,c,d,e> [<option> [<bonus option> [<free spin stops>...]]]], "-" for no option.
 */
public class GameServer
{
    public static final int BONUS = 2;

    // Symbol ids: 0 wysiwyg wild, 1 bonus, 2 A, 3 K, 4 Q, 5 J.
    public static RussianWolf createEngine()
    {
        RussianWolf engine = new RussianWolf();
        engine.setSymbols(new Symbols(new int[] {Symbols.WILD, BONUS, 0, 0, 0, 0}));
        engine.setWysiwygWildSymbolIndex(0);
        engine.setBonusSymbolType(BONUS);
        engine.setReelMatrix(new int[] {3, 3, 3, 3, 3});
        engine.setReelStrips(new byte[][] {{2, 3, 3, 5, 4, 1, 2, 5, 0, 4}, {2, 0, 3, 4, 5, 1, 3, 4, 2, 5}, {2, 4, 4, 3, 5, 1, 2, 3, 0, 5},
            {4, 5, 5, 2, 1, 3, 4, 2, 0, 3}, {5, 5, 4, 3, 1, 2, 3, 4, 0, 2}});
        engine.setBonusReelStrips(new byte[][] {{1, 3, 4, 2, 5, 3, 0, 4, 2, 5}, {1, 2, 5, 3, 4, 0, 2, 3, 5, 4}, {1, 4, 3, 5, 2, 0, 4, 2, 3, 5},
            {2, 3, 4, 5, 0, 3, 2, 4, 5, 3}, {3, 4, 2, 0, 5, 4, 3, 2, 5, 4}});
        engine.setPays(new short[][] {{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 20, 50, 100}, {0, 0, 10, 25, 50}, {0, 0, 5, 15, 30},
            {0, 0, 5, 10, 20}});
        engine.setWysiwygWeights(new WeightedTable(new int[][] {{1, 2, 5, 10}}, new int[][] {{50, 30, 15, 5}}));
        engine.setBonusWysiwygWeights(new WeightedTable(new int[][] {{2, 5, 10, 25}}, new int[][] {{40, 30, 20, 10}}));
        engine.setBonusSpinsPerWay(new int[] {0, 0, 3, 6, 9});
        engine.setFreeSpinUnit(3);
        engine.setBonusWays(new int[] {1, 3});
        // Wheel slots 0 to 2 are the free spin types, 3 and 4 the progressives.
        int[] slots = {0, 1, 2, 3, 4};
        engine.setWheelWeightsTable(new WeightedTable[] {new WeightedTable(new int[][] {slots, slots},
            new int[][] {{30, 20, 10, 5, 1}, {20, 20, 20, 10, 2}})});
        engine.setFreeSpinIndexesOnWheel(new int[] {0, 1, 2});
        engine.setFreeSpinOptions(new int[][] {{5, 8, 12}, {8, 12, 20}});
        engine.setDummyProgressivePays(new int[] {500, 2000});
        engine.setCoverBet(25);
        engine.initializeEngine();
        return engine;
    }

    public static void main(String[] args)
    {
        RussianWolf engine = createEngine();
        System.out.println("max bet: " + engine.getMaxBet());
        Gaffe gaffe = null;
        if (args.length > 1)
        {
            int[][] bonusStops = new int[Math.max(args.length - 4, 0)][];
            for (int spin = 0; spin < bonusStops.length; spin++)
            {
                bonusStops[spin] = stops(args[spin + 4]);
            }
            gaffe = new Gaffe(stops(args[1]), bonusStops, option(args, 2), option(args, 3));
        }
        System.out.println(new Gson().toJson(engine.doSpin(new EngineRequest(new Bet(Integer.parseInt(args[0])), gaffe))));
    }

    private static int[] stops(String list)
    {
        return Arrays.stream(list.split(",")).mapToInt(Integer::parseInt).toArray();
    }

    private static String option(String[] args, int index)
    {
        return (args.length > index && !args[index].equals("-")) ? args[index] : null;
    }
}
