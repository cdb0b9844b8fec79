/*
 * Checks three things: that composing CodeBlock calls builds CodeBlockNode children under a
 * RootNode through LayoutNodeApplier, that recomposition updates nodes in place or drops them, and
 * that a hand-built tree survives a JSON round trip as LayoutNode.
 */
package com.valtatia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ReusableContent
import com.valtatia.ui.composition.LayoutNodeApplier
import com.valtatia.ui.data.LayoutNodeSerializers
import com.valtatia.ui.layout.ColumnNode
import com.valtatia.ui.layout.LayoutNode
import com.valtatia.ui.layout.RootNode
import com.valtatia.ui.modifier.ValtatiaModifier
import com.valtatia.ui.widget.CodeBlock
import com.valtatia.ui.widget.CodeBlockNode
import com.valtatia.ui.widget.CodeLanguage
import com.valtatia.ui.widget.TextNode
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertSame
import kotlinx.serialization.json.Json

class LayoutTreeTest {
    private val root = RootNode()
    private val composition = Composition(LayoutNodeApplier(root), Recomposer(EmptyCoroutineContext))
    /**
     * A getter, so it re-reads root's children on every access and fails with a cast error if any
     * child is not a CodeBlockNode.
     */
    private val blocks get() = root.children.map { it as CodeBlockNode }

    @Test
    fun codeBlocksComposeAndUpdateInPlace() {
        val bold = object : ValtatiaModifier {}
        var text = "a"
        val ui = @Composable {
            // Keying on text means that changing it from "a" to "c" retires the old group but lets
            // its node be reused. That is why the test later expects the same node with a
            // different compositeKeyHash.
            ReusableContent(text) { CodeBlock(text, bold, CodeLanguage.KOTLIN) }
            CodeBlock("b", searchable = true)
        }
        composition.setContent(ui)
        val (first, second) = blocks
        assertEquals(listOf("a", bold, CodeLanguage.KOTLIN, false), first.run { listOf(content, modifier, language, searchable) })
        assertEquals(listOf("b", ValtatiaModifier, null, true), second.run { listOf(content, modifier, language, searchable) })
        // The two calls sit at different positions in the composition, so their key hashes differ.
        assertNotEquals(first.compositeKeyHash, second.compositeKeyHash)

        val hash = first.compositeKeyHash
        text = "c"
        composition.setContent(ui)
        // Identity, not equality: the node was reused rather than replaced.
        assertSame(first, blocks[0])
        assertNotEquals(hash, first.compositeKeyHash)
        assertEquals("c", first.content)
    }

    @Test
    fun codeBlockLeavingTheCompositionLeavesTheTree() {
        var shown = true
        val ui = @Composable {
            if (shown) CodeBlock("gone")
            CodeBlock("kept")
        }
        composition.setContent(ui)
        // Once this is false, the first CodeBlock leaves the composition, and the applier's remove
        // takes its node out of root.children.
        shown = false
        composition.setContent(ui)
        assertEquals(listOf("kept"), blocks.map { it.content })
    }

    @Test
    fun pluginContentComposesIntoTheTree() {
        val plugin = object : Plugin {
            override val info = PluginInfo("Snippets")

            @Composable
            override fun Content() = CodeBlock("x")
        }
        composition.setContent { plugin.Content() }
        assertEquals("Snippets", plugin.info.name)
        assertEquals(listOf("x"), blocks.map { it.content })
    }

    @Test
    fun treeRoundTripsThroughLayoutNode() {
        val json = Json { serializersModule = LayoutNodeSerializers().serializersModule }
        val code = CodeBlockNode("SELECT 1").apply { language = CodeLanguage.SQL; searchable = true }
        // Built by hand, without composing, to check nesting two levels deep.
        root.children += ColumnNode().apply { children += listOf(code, TextNode()) }

        val decoded = json.decodeFromString(LayoutNode.serializer(), json.encodeToString(LayoutNode.serializer(), root))
        // single() requires exactly one child under root; destructuring then takes the column's
        // two children in the order they were added.
        val (block, text) = (decoded as RootNode).children.single().children
        assertEquals(ColumnNode::class, decoded.children[0]::class)
        assertEquals(TextNode::class, text::class)
        // language and searchable are set outside the constructor, yet they still survive the
        // round trip.
        assertEquals(listOf("SELECT 1", CodeLanguage.SQL, true), (block as CodeBlockNode).run { listOf(content, language, searchable) })
    }
}
