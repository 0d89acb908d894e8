/*
 * Writes a map to res/maps/<name>.gm as one value per line, in the same order Loader.LoadMap reads
 * them back, and reports success or failure in a dialog.
 */
package input;

import game.blackboard.LevelChests;
import game.editor.EO_Mob;
import game.world.Map;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import math.Vector2i;

public class Saver {

	
	public static void SaveMap(Map map,Vector2i playerSpawnPosition,  LevelChests lch , String name){
		try {
			PrintWriter save = new PrintWriter(new File("res/maps/"+name+".gm"));
			
			save.println(map.Width);
			save.println(map.Height);
			
			save.println(map.toSaveBgColor);
			
			for(int y = 0; y < map.Height; y++){
				for(int x = 0; x < map.Width; x++){
					map.map[x][y].save(save);
					map.back[x][y].save(save);
					map.front[x][y].save(save);
				}
			}
			
			// The spawn point comes from the argument, not from the map, so the caller decides
			// what is stored.
			save.println(playerSpawnPosition.x);
			save.println(playerSpawnPosition.y);
			save.println(map.eo_mob_list.size());
			for(EO_Mob m : map.eo_mob_list){
				// Positions are cast to int, dropping any fraction; e.g. 12.7 is written as 12.
				save.println((int)m.position.x);
				save.println((int)m.position.y);
				save.println(m.ID);
			}
			
			lch.save(save, map);
			JOptionPane.showConfirmDialog(null, "Zapisywanie Zakończone !!!", "Zwrot informacji", JOptionPane.YES_NO_CANCEL_OPTION);
			save.close();
		} catch (FileNotFoundException e) {
			JOptionPane.showConfirmDialog(null, "Błąd podczas zapisu mapy o nazwie :"+name, "!!! Bland !!!!", JOptionPane.YES_NO_OPTION);
			e.printStackTrace();
		}
	}
}
