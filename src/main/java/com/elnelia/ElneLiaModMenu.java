/*
 * Lets the Mod Menu list open ElneLiaConfigScreen, passing its current screen as the parent.
 */
package com.elnelia;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ElneLiaModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ElneLiaConfigScreen::new;
    }
}
