/*
 * Fabric client entry point, called at client startup; its initializer does nothing.
 */
package com.elnelia.client;

import net.fabricmc.api.ClientModInitializer;

public class ExampleModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
