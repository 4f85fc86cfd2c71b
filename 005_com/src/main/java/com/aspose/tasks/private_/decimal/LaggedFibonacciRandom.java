/*
 * Generates pseudo-random doubles from a 56-slot state table that the constructor seeds once. Each
 * nextInt call subtracts one slot from another 21 places ahead, stores the result back and
 * advances both cursors. nextDouble scales that result to a fraction.
 */
package com.aspose.tasks.private_.decimal;

public class LaggedFibonacciRandom
{
    private int[] state = new int[56];

    private int pos1;

    private int pos2;

    public LaggedFibonacciRandom()
    {
        // Seeds from the clock truncated to int, so instances created in the same millisecond
        // produce the same sequence.
        this((int)System.currentTimeMillis());
    }

    public LaggedFibonacciRandom(int seed)
    {
        int ii;
        int mk;
        // Fill the state table from the seed, then mix it four times.
        seed = 161803398 - Math.abs(seed);
        state[55] = seed;
        mk = 1;
        for (int i = 1; i < 55; i++)
        {
            // Because 21 and 55 share no factor, multiplying by 21 modulo 55 visits each index 1
            // to 54 once; for example i=1 fills slot 21, i=2 slot 42 and i=3 slot 8.
            ii = (21 * i) % 55;
            state[ii] = mk;
            mk = seed - mk;
            if (mk < 0)
            {
                mk += Integer.MAX_VALUE;
            }

            seed = state[ii];
        }

        for (int k = 1; k < 5; k++)
        {
            for (int i = 1; i < 56; i++)
            {
                state[i] -= state[1 + (i + 30) % 55];
                if (state[i] < 0)
                {
                    state[i] += Integer.MAX_VALUE;
                }
            }
        }

        pos1 = 0;
        pos2 = 21;
    }

    private int nextInt()
    {
        int retVal;

        int locPos1 = pos1;
        int locPos2 = pos2;

        // Slot 0 is never read here, because both cursors wrap from 55 back to 1.
        if (++locPos1 >= 56)
        {
            locPos1 = 1;
        }

        if (++locPos2 >= 56)
        {
            locPos2 = 1;
        }

        retVal = state[locPos1] - state[locPos2];

        if (retVal < 0)
        {
            retVal += Integer.MAX_VALUE;
        }

        state[locPos1] = retVal;

        pos1 = locPos1;
        pos2 = locPos2;

        return retVal;
    }

    public double nextDouble()
    {
        return computeNextDouble();
    }

    protected double computeNextDouble()
    {
        return nextInt() * (1.0 / Integer.MAX_VALUE);
    }
}
