/*
 * Defines the serializable node tree that composition fills. Every node carries a modifier, a key
 * hash and a mutable child list, and the subclasses below are the container kinds.
 */
package com.valtatia.ui.layout

import com.valtatia.ui.modifier.ValtatiaModifier
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The base of every layout tree node; containers hold their nodes in [children]. */
@Serializable
abstract class LayoutNode {
    /**
     * Not serialized, so a decoded node always starts with the empty modifier.
     */
    @Transient
    var modifier: ValtatiaModifier = ValtatiaModifier
    var compositeKeyHash: Long = 0
    val children: MutableList<LayoutNode> = mutableListOf()

    companion object {
        val setModifier: LayoutNode.(ValtatiaModifier) -> Unit = { modifier = it }
        val setCompositeKeyHash: LayoutNode.(Long) -> Unit = { compositeKeyHash = it }
    }
}

@Serializable
class RootNode : LayoutNode()

@Serializable
class ColumnNode : LayoutNode()

@Serializable
class RowNode : LayoutNode()

@Serializable
class BoxNode : LayoutNode()
