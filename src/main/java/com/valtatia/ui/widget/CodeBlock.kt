/*
 * Emits a CodeBlockNode into a Compose tree driven by a generic Applier, pushing each parameter
 * onto the node through its setter.
 */
package com.valtatia.ui.widget

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHashCode

import com.valtatia.ui.composition.ValtatiaComposable
import com.valtatia.ui.layout.LayoutNode
import com.valtatia.ui.modifier.ValtatiaModifier

@ValtatiaComposable
@Composable
fun CodeBlock(
    content: String,
    modifier: ValtatiaModifier = ValtatiaModifier,
    language: CodeLanguage? = null,
    searchable: Boolean = false
) {
    // Read during composition so each node gets the key hash of its call site.
    val compositeKeyHash = currentCompositeKeyHashCode
    // The factory only seeds the content. On reuse or recomposition, each set call applies a value
    // only when it differs from the previous one.
    ReusableComposeNode<CodeBlockNode, Applier<Any>>(
        factory = { CodeBlockNode(content) },
        update = {
            set(modifier, LayoutNode.setModifier)
            set(compositeKeyHash, LayoutNode.setCompositeKeyHash)
            set(content, CodeBlockNode.setContent)
            set(language, CodeBlockNode.setLanguage)
            set(searchable, CodeBlockNode.setSearchable)
        }
    )
}
