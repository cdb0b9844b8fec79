package com.valtatia.ui.composition

import androidx.compose.runtime.AbstractApplier
import com.valtatia.ui.layout.LayoutNode

/** Puts the nodes that composables emit into their parent's children, starting from the root. */
class LayoutNodeApplier(root: LayoutNode) : AbstractApplier<LayoutNode>(root) {
    override fun insertTopDown(index: Int, instance: LayoutNode) {
        // Nodes are inserted bottom-up.
    }

    /**
     * Each node is attached only after its own children, so a parent joins the tree already
     * filled.
     */
    override fun insertBottomUp(index: Int, instance: LayoutNode) {
        current.children.add(index, instance)
    }

    override fun remove(index: Int, count: Int) {
        current.children.remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.children.move(from, to, count)
    }

    /**
     * Clearing empties the root's children but keeps the root node itself.
     */
    override fun onClear() {
        root.children.clear()
    }
}
