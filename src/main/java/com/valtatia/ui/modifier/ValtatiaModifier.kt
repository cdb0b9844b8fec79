package com.valtatia.ui.modifier

/** Decorates a node; the companion object is the empty modifier. */
interface ValtatiaModifier {
    /**
     * The empty modifier, and the default for every node.
     */
    companion object : ValtatiaModifier
}
