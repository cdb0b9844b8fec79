package com.valtatia.ui

/** What a plugin tells about itself. */
data class PluginInfo(val name: String)
