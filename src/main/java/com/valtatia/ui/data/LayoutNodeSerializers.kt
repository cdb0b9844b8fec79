/*
 * Builds a kotlinx.serialization module that registers every concrete LayoutNode type listed here
 * under the polymorphic LayoutNode base. A node tree declared with that base type can then be
 * encoded and decoded with each entry's own serializer. The module is built once per
 * LayoutNodeSerializers instance, when the property initializes. Encoding or decoding a LayoutNode
 * subclass not listed here fails with a serialization error, so any new node type needs its own
 * line here.
 */
package com.valtatia.ui.data

import com.valtatia.annotations.ValtatiaLayoutSerializer
import com.valtatia.ui.layout.BoxNode
import com.valtatia.ui.layout.ColumnNode
import com.valtatia.ui.layout.LayoutNode
import com.valtatia.ui.layout.RootNode
import com.valtatia.ui.layout.RowNode
import com.valtatia.ui.widget.AnimatedVisibilityNode
import com.valtatia.ui.widget.BasicTextFieldNode
import com.valtatia.ui.widget.ButtonNode
import com.valtatia.ui.widget.CheckboxNode
import com.valtatia.ui.widget.ChipNode
import com.valtatia.ui.widget.CodeBlockNode
import com.valtatia.ui.widget.DividerNode
import com.valtatia.ui.widget.DropdownMenuItemNode
import com.valtatia.ui.widget.DropdownMenuNode
import com.valtatia.ui.widget.FloatingActionButtonNode
import com.valtatia.ui.widget.FloatingToolbarNode
import com.valtatia.ui.widget.IconButtonNode
import com.valtatia.ui.widget.IconNode
import com.valtatia.ui.widget.ImageNode
import com.valtatia.ui.widget.ProgressIndicatorNode
import com.valtatia.ui.widget.RadioButtonNode
import com.valtatia.ui.widget.ResizableSurfaceNode
import com.valtatia.ui.widget.SliderNode
import com.valtatia.ui.widget.SpacerNode
import com.valtatia.ui.widget.SurfaceNode
import com.valtatia.ui.widget.SwitchNode
import com.valtatia.ui.widget.TabNode
import com.valtatia.ui.widget.TabRowNode
import com.valtatia.ui.widget.TableNode
import com.valtatia.ui.widget.TextFieldNode
import com.valtatia.ui.widget.TextNode
import com.valtatia.ui.widget.ToggleButtonNode

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@ValtatiaLayoutSerializer
class LayoutNodeSerializers {
    /**
     * Built eagerly in the constructor. A serialization format given this module resolves
     * polymorphic LayoutNode values through these registrations.
     */
    val serializersModule = SerializersModule {
        // Each subclass call binds a class to its generated serializer. Lookup goes by the serial
        // name written as the type discriminator, so the order of registration has no effect.
        // Registering one class twice, or two classes with the same serial name, makes building
        // the module throw.
        polymorphic(LayoutNode::class) {
            subclass(TextNode::class, TextNode.serializer())
            subclass(ToggleButtonNode::class, ToggleButtonNode.serializer())
            subclass(DropdownMenuNode::class, DropdownMenuNode.serializer())
            subclass(DropdownMenuItemNode::class, DropdownMenuItemNode.serializer())
            subclass(BasicTextFieldNode::class, BasicTextFieldNode.serializer())
            subclass(CodeBlockNode::class, CodeBlockNode.serializer())
            subclass(FloatingToolbarNode::class, FloatingToolbarNode.serializer())
            subclass(SliderNode::class, SliderNode.serializer())
            subclass(ButtonNode::class, ButtonNode.serializer())
            subclass(ImageNode::class, ImageNode.serializer())
            subclass(SurfaceNode::class, SurfaceNode.serializer())
            subclass(ResizableSurfaceNode::class, ResizableSurfaceNode.serializer())
            subclass(CheckboxNode::class, CheckboxNode.serializer())
            subclass(TextFieldNode::class, TextFieldNode.serializer())
            subclass(TableNode::class, TableNode.serializer())
            subclass(TabRowNode::class, TabRowNode.serializer())
            subclass(TabNode::class, TabNode.serializer())
            subclass(FloatingActionButtonNode::class, FloatingActionButtonNode.serializer())
            subclass(IconButtonNode::class, IconButtonNode.serializer())
            subclass(IconNode::class, IconNode.serializer())
            subclass(SwitchNode::class, SwitchNode.serializer())
            subclass(RadioButtonNode::class, RadioButtonNode.serializer())
            subclass(ChipNode::class, ChipNode.serializer())
            subclass(AnimatedVisibilityNode::class, AnimatedVisibilityNode.serializer())
            subclass(SpacerNode::class, SpacerNode.serializer())
            subclass(ProgressIndicatorNode::class, ProgressIndicatorNode.serializer())
            subclass(DividerNode::class, DividerNode.serializer())
            // Containers share this polymorphic scope with the leaf widgets, so any child property
            // typed as LayoutNode resolves through the same 31 registrations.
            subclass(ColumnNode::class, ColumnNode.serializer())
            subclass(RowNode::class, RowNode.serializer())
            subclass(BoxNode::class, BoxNode.serializer())
            // RootNode is also a polymorphic LayoutNode here, so a whole tree can be encoded
            // through the base type, with RootNode's serial name as its discriminator.
            subclass(RootNode::class, RootNode.serializer())
        }
    }
}
