package com.valtatia.ui.widget

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember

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
    // The node factory is recreated only when the content changes
    val factory = remember(content) { { CodeBlockNode(content) } }
    ReusableComposeNode<CodeBlockNode, Applier<Any>>(
        factory = factory,
        update = {
            set(modifier, LayoutNode.setModifier)
            set(compositeKeyHash, LayoutNode.setCompositeKeyHash)
            set(content, CodeBlockNode.setContent)
            set(language, CodeBlockNode.setLanguage)
            set(searchable, CodeBlockNode.setSearchable)
        }
    )
}
