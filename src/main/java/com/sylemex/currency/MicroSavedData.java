/*
 * Holds every player's Micro balance in one map keyed by UUID, kept in the overworld's saved data
 * so it persists with the world. load and the save method convert the map to and from an NBT
 * compound whose keys are UUID strings. getOrCreate hands back the stored instance for the server,
 * and each change marks it dirty so the game writes it on the next save.
 */
package com.sylemex.currency;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class MicroSavedData extends SavedData {
    private static final String DATA_NAME = "micro_economy_balances";
    /**
     * Given to an account the first time initAccount sees its UUID.
     */
    public static final long STARTING_BALANCE = 500L;

    private final Map<UUID, Long> balances = new HashMap<>();

    public static MicroSavedData load(CompoundTag tag) {
        MicroSavedData data = new MicroSavedData();
        CompoundTag balancesTag = tag.m_128469_("balances");
        // Keys that do not parse as UUIDs are skipped, so a damaged entry drops only that one
        // balance instead of failing the whole load.
        for (String key : balancesTag.m_128431_()) {
            try {
                UUID uuid = UUID.fromString(key);
                data.balances.put(uuid, balancesTag.m_128454_(key));
            } catch (IllegalArgumentException ignored) {}
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag balancesTag = new CompoundTag();
        for (Map.Entry<UUID, Long> entry : balances.entrySet()) {
            balancesTag.m_128356_(entry.getKey().toString(), entry.getValue());
        }
        tag.m_128365_("balances", balancesTag);
        return tag;
    }

    public static MicroSavedData getOrCreate(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();
        // Always the overworld's storage, so every dimension shares one set of balances.
        return overworld.m_8895_().m_164861_(MicroSavedData::load, MicroSavedData::new, DATA_NAME);
    }

    public long getBalance(UUID playerUUID) {
        // -1 marks a UUID with no account; hasAccount is the direct check.
        return balances.getOrDefault(playerUUID, -1L);
    }

    public boolean hasAccount(UUID playerUUID) {
        return balances.containsKey(playerUUID);
    }

    public void initAccount(UUID playerUUID) {
        // Existing accounts keep their balance, so calling this on every login never resets
        // anyone.
        if (!balances.containsKey(playerUUID)) {
            balances.put(playerUUID, STARTING_BALANCE);
            this.m_77762_();
        }
    }

    public void setBalance(UUID playerUUID, long balance) {
        // Stored balances never go below zero; storing -30 keeps 0.
        balances.put(playerUUID, Math.max(0L, balance));
        this.m_77762_();
    }

    public boolean transfer(UUID from, UUID to, long amount) {
        if (amount <= 0L) return false;
        long fromBalance = getBalance(from);
        // For example, a balance of 100 with an amount of 150 fails and changes nothing, while an
        // amount of 100 leaves the sender at 0.
        if (fromBalance < amount) return false;
        setBalance(from, fromBalance - amount);
        setBalance(to, getBalance(to) + amount);
        return true;
    }
}
