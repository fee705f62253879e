/*
 * Resolves a modifier local by walking up from the consuming node to the nearest ancestor that
 * provides the key. If no ancestor provides it, the key's default factory is used.
 */
package ui.modifier.local

import ui.node.LayoutNode
import ui.node.ModifierNode
import ui.node.Nodes
import ui.node.requireLayoutNode

/**
 * Modifier Nodes implementing this interface will be able to consume ModifierLocals provided by
 * ancestor nodes that implement this interface.
 *
 * You can create a ModifierLocal using [modifierLocalOf]
 */
interface ModifierLocalConsumer : ModifierLocalReadScope, ModifierNode {
    override fun <T> getModifierLocal(key: ModifierLocalKey<T>): T {
        require(node.isAttached)
        val mask = Nodes.ModifierLocals.mask
        check(node.isAttached)

        // Climbs first through the earlier nodes of this layout node's chain, then through each
        // parent layout node's chain from tail to head. The first provider found wins, so nearer
        // providers shadow farther ones.
        var ancestorNode = node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            // The head's aggregate kind set covers the whole chain, so a chain with no
            // modifier-local node is skipped unwalked.
            if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
                while (ancestorNode != null) {
                    if (ancestorNode.kindSet and mask != 0 &&
                        ancestorNode is ModifierLocalConsumer
                    ) {
                        if (ancestorNode.getModifierLocalMap().containsKey(key)) {
                            return ancestorNode.getModifierLocalMap().provideValue(key)
                        }
                    }
                    ancestorNode = ancestorNode.parent
                }
            }
            layoutNode = layoutNode.parent
            ancestorNode = layoutNode?.nodes?.tail
        }

        // The factory runs again on each lookup that finds no provider.
        return key.defaultFactory()
    }

    fun getModifierLocalMap(): ModifierLocalMap = EmptyModifierLocalMap
}
