/*
 * Holds a code block's text, optional language and searchable flag as a serializable node. The
 * companion's receiver lambdas each set one property on an existing node.
 */
package com.valtatia.ui.widget

import com.valtatia.ui.layout.LayoutNode
import kotlinx.serialization.Serializable

@Serializable
class CodeBlockNode(var content: String) : LayoutNode() {
    var language: CodeLanguage? = null
    var searchable: Boolean = false

    companion object {
        val setContent: CodeBlockNode.(String) -> Unit = { content = it }
        val setLanguage: CodeBlockNode.(CodeLanguage?) -> Unit = { language = it }
        val setSearchable: CodeBlockNode.(Boolean) -> Unit = { searchable = it }
    }
}

enum class CodeLanguage { KOTLIN, JAVA, JAVASCRIPT, PYTHON, JSON, XML, SQL, SHELL }
