/*
 * Composes a plugin's content into a fresh RootNode and prints the plugin's name. It then encodes
 * the tree to JSON and decodes it back through the polymorphic LayoutNode serializer, which
 * restores concrete subclasses.
 */
package com.valtatia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import com.valtatia.ui.composition.LayoutNodeApplier
import com.valtatia.ui.data.LayoutNodeSerializers
import com.valtatia.ui.layout.LayoutNode
import com.valtatia.ui.layout.RootNode
import com.valtatia.ui.widget.CodeBlock
import com.valtatia.ui.widget.CodeLanguage
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.Json

object SnippetsPlugin : Plugin {
    override val info = PluginInfo("Snippets")

    @Composable
    override fun Content() {
        CodeBlock("fun main() = println(\"Hello\")", language = CodeLanguage.KOTLIN)
        CodeBlock("grep -r Hello .", searchable = true)
    }
}

fun main() {
    val root = RootNode()
    val composition = Composition(LayoutNodeApplier(root), Recomposer(EmptyCoroutineContext))
    // setContent runs the first composition at once, so root already holds its children before
    // encoding.
    composition.setContent { SnippetsPlugin.Content() }
    println("Plugin: ${SnippetsPlugin.info.name}")

    // The abstract LayoutNode is encoded polymorphically, so its subclasses must be registered in
    // this module.
    val json = Json { serializersModule = LayoutNodeSerializers().serializersModule }
    val encoded = json.encodeToString(LayoutNode.serializer(), root)
    println(encoded)
    val decoded = json.decodeFromString(LayoutNode.serializer(), encoded)
    // Lists the simple class names of the decoded root and its direct children only, not of deeper
    // descendants.
    println(listOf(decoded).plus(decoded.children).map { it::class.simpleName })
    composition.dispose()
}
