/*
 * A plugin exposes its info and renders its own composable content.
 */
package com.valtatia.ui

import androidx.compose.runtime.Composable
import com.valtatia.ui.composition.ValtatiaComposable

interface Plugin {
    val info: PluginInfo

    @ValtatiaComposable
    @Composable
    fun Content()
}
