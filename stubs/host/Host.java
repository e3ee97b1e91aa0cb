// Host stand-in: does the game's part in loading the mod, and no more.
package host;

import com.wellelio.findshit.FindshitMod;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class Host
{
    public static void main(String[] args)
    {
        // As the game does; log4j's default passes errors only
        Configurator.setRootLevel(Level.INFO);
        IEventBus modEventBus = BusBuilder.builder().build();
        new FindshitMod(modEventBus);
        // Posts common setup only; the game posts more lifecycle events.
        modEventBus.post(new FMLCommonSetupEvent());
    }
}
