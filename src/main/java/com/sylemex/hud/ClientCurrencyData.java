/*
 * Client-only holder of the last balance received from the server; it reads 0 until the first sync
 * arrives.
 */
package com.sylemex.hud;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientCurrencyData {
    private static long balance = 0L;

    public static void setBalance(long bal) {
        balance = bal;
    }

    public static long getBalance() {
        return balance;
    }
}
